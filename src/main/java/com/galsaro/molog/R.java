package com.galsaro.molog;

public final class R {
  private R() {}

  public static final class raw {
    public static int awsconfiguration = 0x7f110000;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 0x7f120037;

    private string() {}
  }
}
