package app.driver

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.garterio.app_common.DataBinderMapperImpl
import com.garterio.app_common.R
import com.garterio.lib_common.dialog.push.PushDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app_common mapper hands a data-bound layout its binding class, as DataBindingUtil asks it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppCommonDataBinderMapperTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
    )
    private val mapper = DataBinderMapperImpl()

    @Test
    fun bindsThePushDialogLayoutByItsRootTag() {
        assertEquals(R.layout.push_dialog_fragment, mapper.getLayoutId("layout/push_dialog_fragment_0"))
        val root = inflater.inflate(R.layout.push_dialog_fragment, null, false)
        val binding = mapper.getDataBinder(null, root, R.layout.push_dialog_fragment)
        assertTrue(binding is PushDialogFragmentBindingImpl)
        assertSame(root, binding!!.root)

        // the dialog's data reaches its views through the binding's own steps
        val push = binding as PushDialogFragmentBinding
        push.setData(PushDialogFragment.Data("Order reassigned", "", "OK", "", false, 0))
        push.executePendingBindings()
        assertEquals("Order reassigned", push.titleText.text.toString())
        assertEquals(View.GONE, push.messageText.visibility)
        assertEquals(View.GONE, push.closeButton.visibility)
    }

    @Test
    fun leavesOtherModulesLayoutsToTheNextMapperAndRejectsAWrongTag() {
        val foreign = com.garterio.driver.module_record.R.layout.record_activity_order_cancel
        assertNull(mapper.getDataBinder(null, inflater.inflate(foreign, null, false), foreign))

        val retagged = inflater.inflate(R.layout.push_dialog_fragment, null, false)
        retagged.tag = "layout/general_dialog_fragment_0"
        assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, retagged, R.layout.push_dialog_fragment)
        }
    }
}
