/*
 * Holds one image's URL, target folder, optional file name and integer download flag.
 */
package com.talrira.pdm.retrofit.models.allModels

data class UnDownloadedImages(
    var fileName: String?,
    var folderName: String,
    var imageUrl: String,
    var isDownloaded: Int,
)
