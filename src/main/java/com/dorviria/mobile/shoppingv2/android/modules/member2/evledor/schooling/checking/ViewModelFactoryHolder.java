package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import androidx.lifecycle.ViewModelProvider;

import app.selsanix.SelsaNixViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A single shared producer that holds no state. Each call returns a new SelsaNixViewModelFactory.
 */
public final class ViewModelFactoryHolder extends Lambda implements Function0 {
  public static final ViewModelFactoryHolder INSTANCE = new ViewModelFactoryHolder();

  public ViewModelFactoryHolder() {
    super(0);
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    return new SelsaNixViewModelFactory();
  }
}
