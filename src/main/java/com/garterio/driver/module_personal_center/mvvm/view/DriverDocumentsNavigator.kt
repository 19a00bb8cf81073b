/*
 * Sends the given documents to the documents preview route through ARouter, as a parcelable array
 * list under a fixed extra key.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.app_common.entity.DriverPersonalInfo

// Opens the documents preview page with the given documents
internal object DriverDocumentsNavigator : Function1<List<DriverPersonalInfo.DocumentInfoItem.Display.DocumentItem>, Unit> {
    override fun invoke(documentList: List<DriverPersonalInfo.DocumentInfoItem.Display.DocumentItem>) {
        // The list is copied into an ArrayList because withParcelableArrayList accepts only an
        // ArrayList.
        ARouter.getInstance()
            .build("/person/DriverDocumentsPreviewActivity")
            .withParcelableArrayList(
                "DOCUMENT_INFO_EXTRA",
                ArrayList(documentList)
            )
            .navigation()
    }
}
