package setup.testtype

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.flow.BaseFlowFragment
import app.flow.FlowLocation
import app.flow.ToolbarData
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.steps.setup.testtype.TestTypeListContentSection
import kotlin.reflect.KClass
import stepui.StepSection

/**
 * The first step when the user chooses the test: a card per available test type. A tapped card
 * is handed to onSelected and the flow moves on to that type's details ([TestTypeDetailView]).
 */
internal class TestTypeListView(
    ctx: Context,
    private val testTypes: List<TestType>,
    private val onSelected: (TestType) -> Unit
) : BaseFlowFragment(ToolbarData(ctx.getString(R.string.mimi_flow_setup_title), true)) {

    override val firstStepClass: KClass<out StepSection> = TestTypeListContentSection::class

    override fun attach(activity: Activity, headerSection: StepSection?, contentSection: StepSection?, footerSection: StepSection?) {
        super.attach(activity, headerSection, contentSection, footerSection)
        val list = (contentSection as TestTypeListContentSection).view.findViewById<RecyclerView>(R.id.testTypeRv)
        list.adapter = TestTypeAdapter(testTypes) {
            onSelected(it)
            flowCoordinator.navigate(FlowLocation.Next)
        }
    }
}
