/*
 * Has no members, so an instance stores no values whatsoever.
 */
package com.talrira.pdm.retrofit.models.responses;

public final class LinksXXAbb {
}
