package app.driver

import android.app.Activity
import android.app.Application
import android.util.Pair
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantatra.sdk.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A Paladin list ends in its loading view's no-more row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListNodeAdapterTest {

    /** A loading view with no text colour still shows its no-more row, where the colour parse crashed the list. */
    @Test
    fun theNoMoreRowOfALoadingViewWithoutATextColourShowsItsText() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loading = RefreshHeaderComponent().apply { fromJson(JSONObject("""{"noMoreData":true,"noMoreDataText":"That's all"}""")) }
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(list)
        list.adapter = ListNodeAdapter(null, listOf(Pair<ContainerViewModel, Size2>(loading, Size2())))

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        assertEquals("That's all", list.getChildAt(0).findViewById<TextView>(R.id.tvNoMore).text.toString())
    }
}
