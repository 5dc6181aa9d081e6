/*
 * Declares an empty final subclass of n_2 with no members of its own.
 */
package com.talrira.pdm.activity.Auth;

import k8.n_2;

public final class LoginActivity$EventListener extends n_2 {}
