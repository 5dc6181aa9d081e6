/*
 * Empty final type: no state, no behaviour beyond what Object gives.
 */
package com.talrira.pdm.retrofit.models.responses;

public final class LinksXDSL {
}
