package app.live.nickname;

public interface NickNameListener {

  /**
   * NickNameDialog calls this only with text that passed filter.isAllowedNickname, then dismisses
   * itself.
   */
  void onNicknameConfirmed(String nickName);
}
