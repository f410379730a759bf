package app.profile.introduction

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.mimi.sdk.profile.R

/**
 * Navigation actions leaving IntroductionFragment, in the shape Safe Args generates from the
 * navigation graph's action ids.
 */
class IntroductionFragmentDirections private constructor() {
  companion object {
    fun introductionFragmentToTvPairingNavGraph(): NavDirections =
      ActionOnlyNavDirections(R.id.introductionFragment_to_tvPairingNavGraph)
  }
}
