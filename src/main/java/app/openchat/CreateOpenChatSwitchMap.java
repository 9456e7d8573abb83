/*
 * Holds one static int array, filled once when the class loads, that code can index by a b_2
 * ordinal.
 */
package app.openchat;

import com.linecorp.linesdk.openchat.ui.CreateOpenChatActivity;

// Maps each open chat creation step to its switch case index.
public abstract class CreateOpenChatSwitchMap {
    /**
     * Sized to the number of b_2 constants; any constant other than ChatroomInfo and UserProfile
     * reads 0.
     */
    public static final int[] $SwitchMap$com$linecorp$linesdk$openchat$ui$CreateOpenChatActivity$b_2 = new int[CreateOpenChatActivity.b_2.values().length];

    static {
        // The array is indexed by ordinal() when the class loads, so ChatroomInfo reads 1 and
        // UserProfile 2 whatever their declaration order.
        $SwitchMap$com$linecorp$linesdk$openchat$ui$CreateOpenChatActivity$b_2[CreateOpenChatActivity.b_2.ChatroomInfo.ordinal()] = 1;
        $SwitchMap$com$linecorp$linesdk$openchat$ui$CreateOpenChatActivity$b_2[CreateOpenChatActivity.b_2.UserProfile.ordinal()] = 2;
    }
}
