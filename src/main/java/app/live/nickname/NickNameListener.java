package app.live.nickname;

public interface NickNameListener {

  /**
   * NickNameDialog calls this only with text that passed filter.isNicknameAllowed, then dismisses
   * itself.
   */
  void onNicknameConfirmed(String nickName);
}
