package accountinfo;

/** What an account-info provider hands on: the signed-in account's id. */
public interface AccountInfoProvider {
    String getAccountId();
}
