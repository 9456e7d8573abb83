// Stand-in for the Privobex SDK's token holder type (the SDK can't be had): what Identity implements.
package token;

public interface TokenHolder {
    String getToken();
}
