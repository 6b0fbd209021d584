/*
 * Routes one register-call callback to a SignupViewModel handler by id. Id 0 takes an x_2 success
 * value, id 1 takes an error String, and any other id takes a failure String.
 */
package com.norvovio.etube.feature.screen.auth.viewmodels;

import W7.c_2;

import w8.x_2;

public final class SignupApiDispatcher implements c_2 {
	public final int id;
	public final SignupViewModel viewModel;

	public SignupApiDispatcher(SignupViewModel signupViewModel, int id) {
		this.id = id;
		this.viewModel = signupViewModel;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.id) {
			case 0:
				return SignupViewModel$registerApi$1.onRegisterSuccess(this.viewModel, (x_2) obj);
			case 1:
				return SignupViewModel$registerApi$1.onRegisterError(this.viewModel, (String) obj);
			default:
				return SignupViewModel$registerApi$1.onRegisterFailure(this.viewModel, (String) obj);
		}
	}
}
