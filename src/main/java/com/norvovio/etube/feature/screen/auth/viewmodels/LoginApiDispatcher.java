/*
 * Routes one login callback value to one of five LoginViewModel handlers chosen by id. Ids 0–1
 * serve the email login call and the rest serve the Google login call.
 */
package com.norvovio.etube.feature.screen.auth.viewmodels;

import W7.c_2;

import w8.x_2;

public final class LoginApiDispatcher implements c_2 {
	public final int id;
	public final LoginViewModel viewModel;

	public LoginApiDispatcher(LoginViewModel loginViewModel, int id) {
		this.id = id;
		this.viewModel = loginViewModel;
	}

	@Override
	public final Object invoke(Object obj) {
		// Only id 2 casts its argument to x_2, and the other ids expect a String. Any id of 4 or
		// more, or below 0, reaches the Google error handler.
		switch (this.id) {
			case 0:
				return LoginViewModel$loginApi$1.showLoginError(this.viewModel, (String) obj);
			case 1:
				return LoginViewModel$loginApi$1.showLoginFailure(this.viewModel, (String) obj);
			case 2:
				return LoginViewModel$loginGoogleApi$1.onGoogleLoginSuccess(this.viewModel, (x_2) obj);
			case 3:
				return LoginViewModel$loginGoogleApi$1.showGoogleLoginFailure(this.viewModel, (String) obj);
			default:
				return LoginViewModel$loginGoogleApi$1.showGoogleLoginError(this.viewModel, (String) obj);
		}
	}
}
