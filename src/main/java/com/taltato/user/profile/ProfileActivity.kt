/*
 * Hosts the profile screen: it creates ProfileViewModel, binds it and the activity into the
 * layout, and wires the avatar dialog's result to an upload. A chosen avatar posts status 1 and,
 * when the network is available and a repository exists, uploads the file on Dispatchers.IO in
 * viewModelScope. In every case the file path is then posted to avatarLiveData. onBindingReady
 * attaches the AvatarMenuCallback and AvatarLoadAction observers to those two LiveData, so
 * profileModel must already be set by configureContent.
 */
package com.taltato.user.profile

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.signup.databinding.ProfileBinding
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.base.dialog.confirm.ConfirmDialog
import com.taltato.base.view.BaseActivity
import com.taltato.user.R
import dialog.CancelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.NetworkAvailability
import ui.binding2.PanelBinding
import user.profile.AvatarLoadAction
import user.profile.AvatarMenuCallback

class ProfileActivity  : BaseActivity<ViewDataBinding>(){
    /**
     * A Lazy object rather than a delegate, so callers read avatarFragment.value; the fragment is
     * built on first access with its "cancel" argument false.
     */
    val avatarFragment = lazy {
        val bundle = Bundle()
        bundle.putBoolean("cancel", false)
        val fragment = CancelFragment()
        fragment.arguments = bundle
        fragment
    }
    private lateinit var userAvatarDialog: ChangeProfileAvatarDialog
    lateinit var profileModel: ProfileViewModel
    var confirmDialog10: ConfirmDialog? = null
    override fun configureContent(viewConfig: ViewConfig) {
        // Scoped to this activity, so the dialog callback and the observers share one model
        // instance.
        profileModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        confirmDialog10 = ConfirmDialog()
        viewConfig.apply {
            layoutRes = R.layout.activity_profile
            addBinding(7, profileModel)
            addBinding(4, this@ProfileActivity)
            userAvatarDialog = ChangeProfileAvatarDialog(profileModel) { fileMsg ->
                if (NetworkAvailability.isNetworkAvailable(this@ProfileActivity)) {
                    val file = fileMsg.file
                    // Status 1 reaches AvatarMenuCallback through the observer attached in
                    // onBindingReady.
                    profileModel.statusLiveData.postValue(1)
                    val repository = profileModel.userRepository
                    if (repository != null) {
                        profileModel.viewModelScope.launch(Dispatchers.IO) {
                            repository.uploadAvatar(file, profileModel)
                        }
                    }
                }
                // Posted even without network, so the picked file is shown whether or not it was
                // uploaded.
                profileModel.avatarLiveData.postValue(fileMsg.file.absolutePath)

            }
        }
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        (binding as ProfileBinding).let {
            // Both observers are tied to this activity's lifecycle and stop delivering once it is
            // destroyed.
            profileModel.statusLiveData.observe(this, AvatarMenuCallback(this)::invoke)
            (binding as ProfileBinding).profileContainer.visibility = View.VISIBLE
            profileModel.avatarLiveData.observe(this,AvatarLoadAction(this)::invoke)
        }
    }

    /**
     * userAvatarDialog is lateinit, so this must not run before configureContent.
     */
    fun showAvatarDialog() {
        userAvatarDialog.show(this)
    }

    override fun applyStatusBarPadding(binding: PanelBinding) {
        // Pushes the content below the status bar by that bar's height.
        binding.contentFrame.setPadding(
            0,
            DisplayUtils.getStatusBarHeight(resources),
            0,
            0
        )
    }


    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle=getString(R.string.user_title_user_profile)
    }
}
