package com.ellenia.post.map.common.util

import org.junit.Assert.assertEquals
import org.junit.Test

class ReflectUtilTest {

    @Test
    fun aWrapperGivesBackAndComparesByItsObject() {
        val wrapped = ReflectUtil("order-1")

        assertEquals("order-1", wrapped.getWrappedObject<String>())
        assertEquals(ReflectUtil("order-1"), wrapped)
        assertEquals("order-1", wrapped.toString())
    }
}
