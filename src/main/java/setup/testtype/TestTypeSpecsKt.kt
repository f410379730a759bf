/*
 * Maps each test type to the string resources for its detail page and to the ids of the
 * illustration views that belong only to that type. TestTypeDetailView hides the customViews of
 * every type other than the one it shows. The mtMiddle and pttMiddle guidelines are in neither
 * list, so they are never hidden this way.
 */
package setup.testtype

import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestType

internal fun specsOf(type: TestType): TestTypeSpecs {
    return when (type) {
        // MT lists seven type-specific views, including the two small figure images that PTT
        // lacks.
        TestType.MT -> TestTypeSpecs(
            title = R.string.mimi_flow_test_selection_item_mt_title,
            subtitle = R.string.mimi_flow_test_selection_item_mt_subtitle,
            explainer = R.string.mimi_flow_test_selection_item_mt_explainer,
            customViews = intArrayOf(
                R.id.mtGirlIv,
                R.id.mtAnnotationAboveTv,
                R.id.mtAnnotationBelowTv,
                R.id.mtTopIv,
                R.id.mtBottomIv,
                R.id.mtSmallGuyIv,
                R.id.mtSmallGirlIv
            )
        )
        // PTT lists five type-specific views.
        TestType.PTT -> TestTypeSpecs(
            title = R.string.mimi_flow_test_selection_item_ptt_title,
            subtitle = R.string.mimi_flow_test_selection_item_ptt_subtitle,
            explainer = R.string.mimi_flow_test_selection_item_ptt_explainer,
            customViews = intArrayOf(
                R.id.pttGirlIv,
                R.id.pttAnnotationAboveTv,
                R.id.pttAnnotationBelowTv,
                R.id.pttTopIv,
                R.id.pttBottomIv
            )
        )
    }
}
