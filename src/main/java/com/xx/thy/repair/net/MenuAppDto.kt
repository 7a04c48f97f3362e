package com.xx.thy.repair.net

//菜单
data class MenuAppDto(var name: String?, var money: String?)
