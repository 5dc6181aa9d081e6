package helpers

import com.talrira.pdm.retrofit.models.body.ImagesBodyModel

object BodyModelHelper {
    /** Sets the page size a sync request asks for. */
    fun prepare(limit: Int, body: ImagesBodyModel) {
        body.limit = limit
    }
}
