/*
 * Maps an integer action code to one sync call on a ServiceForAutoSync, so that call can be handed
 * to a thread or executor as a Runnable. Every branch passes the request returned by
 * ServiceForAutoSync.syncRequest(service). Four detail-style branches first set a date and a limit
 * on that request. Apart from the code and the service, the runner holds no state of its own.
 */
package com.talrira.pdm.service

/**
 * Runs one sync call of [ServiceForAutoSync], chosen by [action].
 */
class SyncActionRunner(
    private val action: Int,
    private val service: ServiceForAutoSync
) : Runnable {

    /**
     * Codes 0 to 21 are handled. Any other value makes run throw a NullPointerException.
     */
    override fun run() {
        when(action) {
            0 -> service.syncGenerics(ServiceForAutoSync.syncRequest(service))
            1 -> service.syncIndications(ServiceForAutoSync.syncRequest(service))
            2 -> service.syncCompanies(ServiceForAutoSync.syncRequest(service))
            3 -> service.syncDrugClasses(ServiceForAutoSync.syncRequest(service))
            4 -> service.syncDosageForms(ServiceForAutoSync.syncRequest(service))
            5 -> {
                // For brands, the request gets brandSyncDate as its date and a limit of 500 before
                // syncBrands is called. Codes 6, 20 and 21 follow the same pattern, each with the
                // matching date field from the service.
                ServiceForAutoSync.syncRequest(service).date = service.brandSyncDate
                ServiceForAutoSync.syncRequest(service).limit = 500
                service.syncBrands(ServiceForAutoSync.syncRequest(service))
            }
            6 -> {
                ServiceForAutoSync.syncRequest(service).limit = 500
                ServiceForAutoSync.syncRequest(service).date = service.brandDetailSyncDate
                service.syncBrandDetails(ServiceForAutoSync.syncRequest(service))
            }
            7 -> service.syncSystemicClasses(ServiceForAutoSync.syncRequest(service))
            8 -> service.syncTherapeuticClasses(ServiceForAutoSync.syncRequest(service))
            9 -> service.syncPregnancyCategories(ServiceForAutoSync.syncRequest(service))
            10 -> service.syncHerbals(ServiceForAutoSync.syncRequest(service))
            11 -> service.syncNews(ServiceForAutoSync.syncRequest(service))
            12 -> service.syncJournals(ServiceForAutoSync.syncRequest(service))
            13 -> service.syncJobs(ServiceForAutoSync.syncRequest(service))
            // This code makes the same syncHerbals call as code 10.
            14 -> service.syncHerbals(ServiceForAutoSync.syncRequest(service))
            15 -> service.syncEvents(ServiceForAutoSync.syncRequest(service))
            16 -> service.syncAdvertisements(ServiceForAutoSync.syncRequest(service))
            17 -> service.syncSpecialties(ServiceForAutoSync.syncRequest(service))
            18 -> service.syncDiseases(ServiceForAutoSync.syncRequest(service))
            19 -> service.syncGuidelines(ServiceForAutoSync.syncRequest(service))
            20 -> {
                ServiceForAutoSync.syncRequest(service).limit = 500
                ServiceForAutoSync.syncRequest(service).date = service.genericDetailSyncDate
                service.syncGenericDetails(ServiceForAutoSync.syncRequest(service))
            }
            21 -> {
                ServiceForAutoSync.syncRequest(service).date = service.indicationDetailSyncDate
                ServiceForAutoSync.syncRequest(service).limit = 500
                service.syncIndicationDetails(ServiceForAutoSync.syncRequest(service))
            }
            else -> throw NullPointerException()
        }
    }
}
