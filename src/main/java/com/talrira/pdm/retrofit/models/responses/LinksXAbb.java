/*
 * Declares no fields or methods; every instance is empty and interchangeable.
 */
package com.talrira.pdm.retrofit.models.responses;

public final class LinksXAbb {
}
