package com.talrira.pdm.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A sync page parsed the way Retrofit's Gson converter parses it for WebService.callDoctorAPI. */
class ResponseModelParsingTest {
    @Test
    fun doctorPageCarriesRowsAndPaging() {
        val json = """{"data":[{"created_at":"2024-01-02 10:00:00","deleted_at":null,"designation":null,"gender":1,
            "id":7,"name":"Dr. A","organization":"City Hospital","qualification":"MBBS","specialty":"Medicine",
            "title":"Dr.","updated_at":"2024-02-01 09:00:00"}],
            "links":{"first":"a?page=1","last":"a?page=3","next":"a?page=2","prev":null},
            "meta":{"current_page":1,"from":1,"last_page":3,"links":[],"path":"a","per_page":1,"to":1,"total":3}}"""
        val page = Gson().fromJson(json, DoctorResponseModel::class.java)
        assertEquals(7, page.data[0].id)
        assertEquals("Medicine", page.data[0].specialty)
        assertNull(page.data[0].designation)
        assertEquals(3, page.meta.last_page)
    }
}
