package com.talrira.pdm.db.roomdb

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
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
 * The queries behind PDMDao_Impl: show cards and their speciality, district and system indexes,
 * show-card view records, value-added content, images still to download and Tok.
 */
@Dao
interface PDMDao {
    @Query("SELECT * FROM ShowCardModel WHERE NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)")
    suspend fun getALlDistrictMatchedShowCardModels(): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardModel WHERE NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID AND ShowCardDistrictIndex.district_name=:district ) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)")
    suspend fun getALlDistrictMatchedShowCardModelsByDistrict(district: String): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardModel WHERE NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)")
    suspend fun getALlDistrictSystemMatchedShowCardModels(): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardModel WHERE NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID AND ShowCardDistrictIndex.district_name=:district ) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID AND ShowCardSystemIndex.system_name=:systemName )")
    suspend fun getALlDistrictSystemMatchedShowCardModelsByDistrictSystemName(district: String, systemName: String): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardModel WHERE NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)")
    suspend fun getALlGeneralShowCardModels(): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)")
    suspend fun getALlSpecialityDistrictMatchedShowCardModels(): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID AND ShowCardSpecialityIndex.speciality_name=:specialityName ) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID AND ShowCardDistrictIndex.district_name=:districtName ) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)")
    suspend fun getALlSpecialityDistrictMatchedShowCardModelsBySpecialityNameDistrictName(specialityName: String, districtName: String): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)")
    suspend fun getALlSpecialityDistrictSystemMatchedShowCardModels(): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID AND ShowCardSpecialityIndex.speciality_name=:specialityName ) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID AND ShowCardDistrictIndex.district_name=:districtName  ) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID AND ShowCardSystemIndex.system_name=:systemName  )")
    suspend fun getALlSpecialityDistrictSystemMatchedShowCardModelsBySpecialityDistrictSystemName(specialityName: String, districtName: String, systemName: String): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID ) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)")
    suspend fun getALlSpecialityMatchedShowCardModels(): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID  AND ShowCardSpecialityIndex.speciality_name=:specialityName) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)")
    suspend fun getALlSpecialityMatchedShowCardModelsBySpecialityName(specialityName: String): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)")
    suspend fun getALlSpecialitySystemMatchedShowCardModels(): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardModel WHERE EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID AND ShowCardSpecialityIndex.speciality_name =:specialityName) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID AND ShowCardSystemIndex.system_name=:systemName )")
    suspend fun getALlSpecialitySystemMatchedShowCardModelsBySpecialitySystemName(specialityName: String, systemName: String): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardModel WHERE NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID)")
    suspend fun getALlSystemMatchedShowCardModels(): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardModel WHERE NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardSpecialityIndex WHERE ShowCardModel.id=showCardID) AND NOT EXISTS (SELECT ShowCardModel.id FROM ShowCardDistrictIndex WHERE ShowCardModel.id=showCardID) AND EXISTS (SELECT ShowCardModel.id FROM ShowCardSystemIndex WHERE ShowCardModel.id=showCardID AND ShowCardSystemIndex.system_name=:systemName)")
    suspend fun getALlSystemMatchedShowCardModelsBySystemName(systemName: String): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardModel WHERE type=1")
    suspend fun getAllBigShowCards(): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardRecordModel")
    suspend fun getAllShowCardRecords(): List<ShowCardRecordModel>

    @Query("SELECT * FROM ShowCardModel WHERE type=0")
    suspend fun getAllSmallShowCards(): List<ShowCardModel>

    @Query("SELECT * FROM UnDownloadedImages")
    suspend fun getAllUnDownloadedImages(): List<UnDownloadedImages>

    @Query("select ShowCardModel.id, ShowCardModel.created_at,ShowCardModel.expiry_date,ShowCardModel.image,ShowCardModel.start_from,ShowCardModel.title,ShowCardModel.type,ShowCardModel.updated_at from ShowCardModel inner join ShowCardSpecialityIndex on ShowCardModel.id = ShowCardSpecialityIndex.showCardID inner join ShowCardSystemIndex on ShowCardModel.id = ShowCardSystemIndex.showCardID inner join ShowCardDistrictIndex on ShowCardModel.id = ShowCardDistrictIndex.showCardID where (specialty_index = :specialtyIndex or specialty_index =:defaultIndex ) and (system_index= :systemIndex or system_index =:defaultIndex) and (district_index= :districtIndex or district_index = :defaultIndex )")
    suspend fun getDesiredShowCards(specialtyIndex: Int, districtIndex: Int, systemIndex: Int, defaultIndex: Int): List<ShowCardModel>

    @Query("select ShowCardModel.id, ShowCardModel.created_at,ShowCardModel.expiry_date,ShowCardModel.image,ShowCardModel.start_from,ShowCardModel.title,ShowCardModel.type,ShowCardModel.updated_at from ShowCardModel inner join ShowCardSpecialityIndex on ShowCardModel.id = ShowCardSpecialityIndex.showCardID inner join ShowCardSystemIndex on ShowCardModel.id = ShowCardSystemIndex.showCardID inner join ShowCardDistrictIndex on ShowCardModel.id = ShowCardDistrictIndex.showCardID where (specialty_index = :specialtyIndex or specialty_index =0 ) and (system_index= :systemIndex or system_index =0)")
    suspend fun getDesiredShowCardsWithoutDistrict(specialtyIndex: Int, systemIndex: Int): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardDistrictIndex WHERE id=:id")
    suspend fun getShowCardDistrictById(id: Int): List<ShowCardDistrictIndex>

    @Query("SELECT * FROM ShowCardDistrictIndex")
    suspend fun getShowCardDistrictIndexList(): List<ShowCardDistrictIndex>

    @Query("SELECT showCardID FROM ShowCardDistrictIndex GROUP BY showCardID")
    suspend fun getShowCardDistrictIndexListGroupByShowCardID(): List<Int>

    @Query("SELECT * FROM ShowCardModel WHERE id=:id")
    suspend fun getShowCardModelById(id: Int): ShowCardModel?

    @Query("SELECT * FROM ShowCardModel")
    suspend fun getShowCardModelList(): List<ShowCardModel>

    @Query("SELECT * FROM ShowCardRecordModel WHERE id=:ID")
    suspend fun getShowCardRecordByID(ID: String): ShowCardRecordModel?

    @Query("SELECT * FROM ShowCardSpecialityIndex WHERE id=:id")
    suspend fun getShowCardSpecialityById(id: Int): List<ShowCardSpecialityIndex>

    @Query("SELECT * FROM ShowCardSpecialityIndex")
    suspend fun getShowCardSpecialityIndexList(): List<ShowCardSpecialityIndex>

    @Query("SELECT showCardID FROM ShowCardSpecialityIndex GROUP BY showCardID")
    suspend fun getShowCardSpecialityIndexListGroupByShowCardID(): List<Int>

    @Query("SELECT * FROM ShowCardSystemIndex WHERE id=:id")
    suspend fun getShowCardSystemById(id: Int): List<ShowCardSystemIndex>

    @Query("SELECT * FROM ShowCardSystemIndex")
    suspend fun getShowCardSystemIndexList(): List<ShowCardSystemIndex>

    @Query("SELECT showCardID FROM ShowCardSystemIndex GROUP BY showCardID")
    suspend fun getShowCardSystemIndexListGroupByShowCardID(): List<Int>

    @Query("SELECT value FROM Tok WHERE name=:name")
    suspend fun getTok(name: String): String?

    @Query("SELECT * FROM ValueAddedContentDistrictIndex WHERE generic_id=:generic_id ")
    suspend fun getValueAddedContentDistrictByGeneric(generic_id: Int): List<ValueAddedContentDistrictIndex>

    @Query("SELECT * FROM ValueAddedContentDistrictIndex")
    suspend fun getValueAddedContentDistrictIndexList(): List<ValueAddedContentDistrictIndex>

    @Query("SELECT * FROM ValueAddedContentModel WHERE generic_id=:generic_id ")
    suspend fun getValueAddedContentModelByGeneric(generic_id: Int): ValueAddedContentModel?

    @Query("SELECT * FROM ValueAddedContentModel")
    suspend fun getValueAddedContentModelList(): List<ValueAddedContentModel>

    @Query("SELECT * FROM ValueAddedContentSpecialityIndex WHERE generic_id=:generic_id ")
    suspend fun getValueAddedContentSpecialityByGeneric(generic_id: Int): List<ValueAddedContentSpecialityIndex>

    @Query("SELECT * FROM ValueAddedContentSpecialityIndex")
    suspend fun getValueAddedContentSpecialityIndexList(): List<ValueAddedContentSpecialityIndex>

    @Query("UPDATE ShowCardRecordModel SET count=((SELECT count FROM showcardrecordmodel WHERE showCardID=:showCardID)+1) WHERE showCardID=:showCardID")
    suspend fun addShowCardCountByShowCardID(showCardID: Int)

    @Query("DELETE FROM ShowCardDistrictIndex")
    suspend fun deleteAllShowCardDistrictIndex()

    @Query("DELETE FROM ShowCardModel")
    suspend fun deleteAllShowCardModel()

    @Query("DELETE FROM ShowCardRecordModel")
    suspend fun deleteAllShowCardRecordModel()

    @Query("DELETE FROM ShowCardSpecialityIndex")
    suspend fun deleteAllShowCardSpecialityIndex()

    @Query("DELETE FROM ShowCardSystemIndex")
    suspend fun deleteAllShowCardSystemIndex()

    @Query("DELETE FROM ValueAddedContentDistrictIndex")
    suspend fun deleteAllValueAddedContentDistrictIndex()

    @Query("DELETE FROM ValueAddedContentModel")
    suspend fun deleteAllValueAddedContentModel()

    @Query("DELETE FROM ValueAddedContentSpecialityIndex")
    suspend fun deleteAllValueAddedContentSpecialityIndex()

    @Query("DELETE FROM ShowCardRecordModel WHERE ShowCardRecordModel.id =:showCardID")
    suspend fun deleteShowCardById(showCardID: String)

    @Query("DELETE FROM Tok")
    suspend fun deleteTok()

    @Delete
    suspend fun deleteUnDownLoadedModel(unDownloadedImage: UnDownloadedImages)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShowCardDistrictIndex(showCardDistrict: ShowCardDistrictIndex)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShowCardDistrictIndexList(itemList: List<ShowCardDistrictIndex>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShowCardModel(showCardModel: ShowCardModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShowCardModelList(showCardList: List<ShowCardModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShowCardRecord(showCardRecord: ShowCardRecordModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShowCardSpecialityIndex(showCardSpeciality: ShowCardSpecialityIndex)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShowCardSpecialityIndexList(itemList: List<ShowCardSpecialityIndex>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShowCardSystemIndex(showCardSystem: ShowCardSystemIndex)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShowCardSystemIndexList(itemList: List<ShowCardSystemIndex>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTok(tok: Tok)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUnDownLoaded(unDownloadedImage: UnDownloadedImages)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertValueAddedContentDistrictIndex(item: ValueAddedContentDistrictIndex)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertValueAddedContentDistrictIndexList(itemList: List<ValueAddedContentDistrictIndex>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertValueAddedContentModel(item: ValueAddedContentModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertValueAddedContentModelList(itemList: List<ValueAddedContentModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertValueAddedContentSpecialityIndex(item: ValueAddedContentSpecialityIndex)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertValueAddedContentSpecialityIndexList(itemList: List<ValueAddedContentSpecialityIndex>)

    @Query("UPDATE ShowCardRecordModel SET count=0")
    suspend fun resetALLShowCardRecordCount()

    @Query("UPDATE ShowCardRecordModel SET count=0 WHERE showCardID=:showCardID")
    suspend fun resetShowCardCountRecordByID(showCardID: Int)
}
