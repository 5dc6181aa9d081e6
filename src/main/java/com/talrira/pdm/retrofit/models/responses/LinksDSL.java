/*
 * Final class with no members at all, so it holds nothing.
 */
package com.talrira.pdm.retrofit.models.responses;

public final class LinksDSL {
}
