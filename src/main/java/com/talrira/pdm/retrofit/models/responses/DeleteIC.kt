/*
 * Holds a DataXXIC list whose entries may be null, plus one MetaIC.
 */
package com.talrira.pdm.retrofit.models.responses

data class DeleteIC(
                val `data`: List<DataXXIC?>,
                val meta: MetaIC
)
