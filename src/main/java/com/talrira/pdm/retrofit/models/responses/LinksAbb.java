/*
 * Empty final class with no fields or methods; instances carry no data.
 */
package com.talrira.pdm.retrofit.models.responses;

public final class LinksAbb {
}
