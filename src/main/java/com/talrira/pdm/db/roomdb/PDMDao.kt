/*
 * Declares the suspend reads and writes over the Room tables listed below, and PDMDao_Impl runs
 * each one. Reads return whole lists, or a nullable single row for by-id lookups. Writes come in
 * three kinds: single inserts, list inserts and delete-alls. Pairing a delete-all with a list
 * insert replaces a whole table, which is what fetchShowCards and fetchValueAddedContents do
 * through Repository. Every member is suspend, so callers must be in a coroutine.
 */
package com.talrira.pdm.db.roomdb

import com.talrira.pdm.retrofit.models.allModels.Tok
import com.talrira.pdm.retrofit.models.allModels.UnDownloadedImages
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardDistrictIndex
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardRecordModel
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardSpecialityIndex
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardSystemIndex
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentDistrictIndex
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentModel
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentSpecialityIndex

/**
 * The DAO that PDMDao_Impl implements (its SQL is there): show cards and their speciality, district
 * and system indexes, show-card view records, value-added content, images still to download and Tok.
 */
interface PDMDao {
    /**
     * The matched queries come in pairs: a no-argument form, and a form that takes the district,
     * speciality and system names as strings, in the order the parameters list them.
     */
    suspend fun getALlDistrictMatchedShowCardModels(): List<ShowCardModel>
    suspend fun getALlDistrictMatchedShowCardModelsByDistrict(district: String): List<ShowCardModel>
    suspend fun getALlDistrictSystemMatchedShowCardModels(): List<ShowCardModel>
    /**
     * The two name arguments are positional and both are String, so swapping district and
     * systemName still compiles.
     */
    suspend fun getALlDistrictSystemMatchedShowCardModelsByDistrictSystemName(district: String, systemName: String): List<ShowCardModel>
    suspend fun getALlGeneralShowCardModels(): List<ShowCardModel>
    suspend fun getALlSpecialityDistrictMatchedShowCardModels(): List<ShowCardModel>
    suspend fun getALlSpecialityDistrictMatchedShowCardModelsBySpecialityNameDistrictName(specialityName: String, districtName: String): List<ShowCardModel>
    suspend fun getALlSpecialityDistrictSystemMatchedShowCardModels(): List<ShowCardModel>
    /**
     * Speciality, district and system names, passed in that order.
     */
    suspend fun getALlSpecialityDistrictSystemMatchedShowCardModelsBySpecialityDistrictSystemName(specialityName: String, districtName: String, systemName: String): List<ShowCardModel>
    suspend fun getALlSpecialityMatchedShowCardModels(): List<ShowCardModel>
    suspend fun getALlSpecialityMatchedShowCardModelsBySpecialityName(specialityName: String): List<ShowCardModel>
    suspend fun getALlSpecialitySystemMatchedShowCardModels(): List<ShowCardModel>
    suspend fun getALlSpecialitySystemMatchedShowCardModelsBySpecialitySystemName(specialityName: String, systemName: String): List<ShowCardModel>
    suspend fun getALlSystemMatchedShowCardModels(): List<ShowCardModel>
    suspend fun getALlSystemMatchedShowCardModelsBySystemName(systemName: String): List<ShowCardModel>
    /**
     * Big and small show cards are separate reads from the same ShowCardModel type.
     */
    suspend fun getAllBigShowCards(): List<ShowCardModel>
    suspend fun getAllShowCardRecords(): List<ShowCardRecordModel>
    suspend fun getAllSmallShowCards(): List<ShowCardModel>
    suspend fun getAllUnDownloadedImages(): List<UnDownloadedImages>
    /**
     * All four arguments are plain Ints, so the compiler does not catch a wrong order. This form
     * and the one below differ only in whether a district index is passed.
     */
    suspend fun getDesiredShowCards(specialtyIndex: Int, districtIndex: Int, systemIndex: Int, defaultIndex: Int): List<ShowCardModel>
    suspend fun getDesiredShowCardsWithoutDistrict(specialtyIndex: Int, systemIndex: Int): List<ShowCardModel>
    suspend fun getShowCardDistrictById(id: Int): List<ShowCardDistrictIndex>
    suspend fun getShowCardDistrictIndexList(): List<ShowCardDistrictIndex>
    /**
     * These three GroupByShowCardID reads return show-card ids only, not whole index rows.
     */
    suspend fun getShowCardDistrictIndexListGroupByShowCardID(): List<Int>
    /**
     * Room returns null when no card has this id, so callers must handle the absent case.
     */
    suspend fun getShowCardModelById(id: Int): ShowCardModel?
    suspend fun getShowCardModelList(): List<ShowCardModel>
    /**
     * This lookup takes its id as a String, while the other show-card lookups take an Int, so
     * callers pass the id as text here.
     */
    suspend fun getShowCardRecordByID(ID: String): ShowCardRecordModel?
    suspend fun getShowCardSpecialityById(id: Int): List<ShowCardSpecialityIndex>
    suspend fun getShowCardSpecialityIndexList(): List<ShowCardSpecialityIndex>
    suspend fun getShowCardSpecialityIndexListGroupByShowCardID(): List<Int>
    suspend fun getShowCardSystemById(id: Int): List<ShowCardSystemIndex>
    suspend fun getShowCardSystemIndexList(): List<ShowCardSystemIndex>
    suspend fun getShowCardSystemIndexListGroupByShowCardID(): List<Int>
    /**
     * Looks up a Tok row by name; Tok documents that the row named "tok" holds the server token.
     */
    suspend fun getTok(name: String): String
    suspend fun getValueAddedContentDistrictByGeneric(generic_id: Int): List<ValueAddedContentDistrictIndex>
    suspend fun getValueAddedContentDistrictIndexList(): List<ValueAddedContentDistrictIndex>
    /**
     * Nullable like the other single-row reads: null means no content for this generic.
     */
    suspend fun getValueAddedContentModelByGeneric(generic_id: Int): ValueAddedContentModel?
    suspend fun getValueAddedContentModelList(): List<ValueAddedContentModel>
    suspend fun getValueAddedContentSpecialityByGeneric(generic_id: Int): List<ValueAddedContentSpecialityIndex>
    suspend fun getValueAddedContentSpecialityIndexList(): List<ValueAddedContentSpecialityIndex>
    /**
     * Takes the id as an Int, while deleteShowCardById takes a String.
     */
    suspend fun addShowCardCountByShowCardID(showCardID: Int)
    suspend fun deleteAllShowCardDistrictIndex()
    /**
     * Deletes every show card; fetchShowCards follows it with insertShowCardModelList to replace
     * the table.
     */
    suspend fun deleteAllShowCardModel()
    suspend fun deleteAllShowCardRecordModel()
    suspend fun deleteAllShowCardSpecialityIndex()
    suspend fun deleteAllShowCardSystemIndex()
    suspend fun deleteAllValueAddedContentDistrictIndex()
    /**
     * The value-added half of the same delete-then-insert replacement, used by
     * fetchValueAddedContents.
     */
    suspend fun deleteAllValueAddedContentModel()
    suspend fun deleteAllValueAddedContentSpecialityIndex()
    /**
     * The id is a String here, unlike the Int taken by the lookups above.
     */
    suspend fun deleteShowCardById(showCardID: String)
    suspend fun deleteTok()
    /**
     * Deletes by the entity passed in; in Room that matches its primary key.
     */
    suspend fun deleteUnDownLoadedModel(unDownloadedImage: UnDownloadedImages)
    suspend fun insertShowCardDistrictIndex(showCardDistrict: ShowCardDistrictIndex)
    suspend fun insertShowCardDistrictIndexList(itemList: List<ShowCardDistrictIndex>)
    suspend fun insertShowCardModel(showCardModel: ShowCardModel)
    /**
     * Takes the whole list in one call, so a full replacement needs just one insert after the
     * delete-all.
     */
    suspend fun insertShowCardModelList(showCardList: List<ShowCardModel>)
    suspend fun insertShowCardRecord(showCardRecord: ShowCardRecordModel)
    suspend fun insertShowCardSpecialityIndex(showCardSpeciality: ShowCardSpecialityIndex)
    suspend fun insertShowCardSpecialityIndexList(itemList: List<ShowCardSpecialityIndex>)
    suspend fun insertShowCardSystemIndex(showCardSystem: ShowCardSystemIndex)
    suspend fun insertShowCardSystemIndexList(itemList: List<ShowCardSystemIndex>)
    /**
     * Inserts one named Tok row; deleteTok above takes no name.
     */
    suspend fun insertTok(tok: Tok)
    /**
     * Records an image still to be downloaded; deleteUnDownLoadedModel removes it again.
     */
    suspend fun insertUnDownLoaded(unDownloadedImage: UnDownloadedImages)
    suspend fun insertValueAddedContentDistrictIndex(item: ValueAddedContentDistrictIndex)
    suspend fun insertValueAddedContentDistrictIndexList(itemList: List<ValueAddedContentDistrictIndex>)
    suspend fun insertValueAddedContentModel(item: ValueAddedContentModel)
    suspend fun insertValueAddedContentModelList(itemList: List<ValueAddedContentModel>)
    suspend fun insertValueAddedContentSpecialityIndex(item: ValueAddedContentSpecialityIndex)
    suspend fun insertValueAddedContentSpecialityIndexList(itemList: List<ValueAddedContentSpecialityIndex>)
    /**
     * Resets the count on every record, while resetShowCardCountRecordByID resets just one card's.
     */
    suspend fun resetALLShowCardRecordCount()
    suspend fun resetShowCardCountRecordByID(showCardID: Int)
}
