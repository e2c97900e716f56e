package com.lorlanex.android.tiku.ui.home.index.model

//内容为空，仅用来标识展示页面
class HomeGiftModel {
}
