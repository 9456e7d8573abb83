package config;

/**
 * Process-wide values shared between screens. xiaoiChatRoomId is the customer-service chat room
 * of this session; logout closes that connection with it. Empty while no chat room is open.
 */
public final class AppProperty {
    public static String xiaoiChatRoomId = "";

    private AppProperty() {
    }
}
