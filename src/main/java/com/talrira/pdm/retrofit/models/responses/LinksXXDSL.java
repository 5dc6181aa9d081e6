/*
 * Final class left empty, with no fields, constructors or methods declared.
 */
package com.talrira.pdm.retrofit.models.responses;

public final class LinksXXDSL {
}
