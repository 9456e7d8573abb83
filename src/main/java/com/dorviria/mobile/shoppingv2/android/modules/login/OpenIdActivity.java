package com.dorviria.mobile.shoppingv2.android.modules.login;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import alarm.UrlHelper;
import app.feature.clientinfo.ClientInfoRepositoryImpl;
import app.feature.clientinfo.ClientInfoViewModelFactory;
import app.feature.clientinfo.OAuthViewModel;
import app.feature.clientinfo.ResultState;

/**
 * Hosts the OAuth consent flow that another app starts for an auth code (OAuthViewModel's start
 * intent: client id and redirect address): the web login page (WebLoginFragment) while signed out,
 * then the consent page (OpenIdFragment); it hands back the result that OAuthViewModel sets.
 * Both fragments take the view model from this activity's store and default factory.
 */
public final class OpenIdActivity extends AppCompatActivity {

    private OAuthViewModel viewModel;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ClientInfoViewModelFactory(new ClientInfoRepositoryImpl(), getIntent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(OAuthViewModel.class);
        viewModel.getStateLive().observe(this, this::onStep);
        viewModel.getErrorLive().observe(this, message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        // An invalid request has already ended at EXIT with its result.
        if (savedInstanceState == null && viewModel.getLoginData() == null) {
            viewModel.onLoginClick();
        }
    }

    private void onStep(ResultState state) {
        Fragment shown = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (state.getValue() == OAuthViewModel.LoginStep.LOGIN && !(shown instanceof WebLoginFragment)) {
            show(WebLoginFragment.Companion.newInstance(UrlHelper.loginUrl(), viewModel.getClientId()));
        } else if (state.getValue() == OAuthViewModel.LoginStep.CONFIRM && !(shown instanceof OpenIdFragment)) {
            show(OpenIdFragment.Companion.newInstance());
        } else if (state.getValue() == OAuthViewModel.LoginStep.EXIT) {
            OAuthViewModel.LoginData data = viewModel.getLoginData();
            if (data != null) {
                setResult(data.getResultCode() == null ? RESULT_CANCELED : data.getResultCode(), data.getIntent());
            }
            finish();
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
