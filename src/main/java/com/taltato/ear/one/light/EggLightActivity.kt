/*
 * Shows the case-light screen and picks the case picture to match the system's dark or light mode.
 * configureContent binds the activity itself into the layout, so the layout can read caseImage.
 * onInitData then replaces the default light-case picture with the dark or light case drawable.
 */
package com.taltato.ear.one.light

import android.os.Bundle
import androidx.databinding.ObservableField
import com.taltato.base.view.BaseActivity
import com.taltato.ear.one.R
import com.taltato.ear.one.databinding.FenbeLioLightEggLightActivityBinding
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig

class EggLightActivity : BaseActivity<FenbeLioLightEggLightActivityBinding>() {

    /** 箱子图片 ID —— 深色用 dark，浅色用 light */
    val caseImage = ObservableField(R.drawable.ear_one_egg_light_light_case)

    // ---- ViewConfig ------------------------------------------------------------------

    override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.ear_one_light_egg_light_activity
        // 布局绑定变量（id 4）使用 activity 自身
        config.addBinding(4, this)
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.layoutRes = 0
    }

    // ---- 数据初始化 ------------------------------------------------------------------

    override fun onInitData(savedInstanceState: Bundle?) {
        // Setting the field notifies the bound layout. The default drawable is shown only until
        // this runs.
        caseImage.set(
            if (DisplayUtils.isDarkMode(this)) R.drawable.ear_one_case_dark
            else R.drawable.ear_one_case_light
        )
    }
}
