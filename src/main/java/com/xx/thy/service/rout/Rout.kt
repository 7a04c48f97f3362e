/*
 * Defines the route path strings passed to ARouter's build() to open screens, grouped into login,
 * home, inspection, repair and user pages. NotificationLinkUtil uses the home, repair-detail and
 * inspection-detail paths. Each value must match the path a target page is registered under
 * character for character, including case, as in "/home/FeedBackINFO".
 */
package com.xx.thy.service.rout

const val APP_LOGIN = "/login/login"                                // 登录
const val APP_FORGET_PASSWORD = "/login/forget/password"            // 忘记密码或修改密码

/**
 * The main page sits under the "/app" prefix, while its sub-pages below use "/home". ARouter
 * treats the first path segment as the route group by default, so these paths fall into different
 * groups.
 */
const val APP_HOME = "/app/home"                                    // 主页
const val APP_HOME_CLEANING = "/home/Cleaning"                      // 清洁
const val APP_HOME_CLEANINGPHOTO = "/home/CleaningPhoto"            // 照片
const val APP_HOME_CLEANINGINFO = "/home/CleaningInfo"              // 清洁
const val APP_HOME_FEEDBACK = "/home/FeedBack"                      // 反馈
const val APP_HOME_FEEDBACKINFO = "/home/FeedBackINFO"              // 反馈详情
const val APP_INSPECT_MAIN = "/inspect/main"                        // 巡检主页
const val APP_INSPECT_SCHEDULE = "/inspect/schedule"                // 巡检通知
const val APP_INSPECT_PROCESSING = "/inspect/processing"            // 巡检待办
const val APP_INSPECT_INFO = "/inspect/info"                        // 巡检。详情
const val APP_INSPECT_READNFC = "/inspect/readnfc"                  // 快速记录的NFC标签读取显示
const val APP_INSPECT_WRITENFC = "/inspect/writenfc"                // 快速记录的NFC标签写入
const val APP_INSPECT_IMAGE = "/inspect/ImageActivity"              // 快速记录的拍照处理
const val APP_INSPECT_PUNCHCARD = "/inspect/PunchCardActivity"      // 快速记录的打开钉钉打卡的App
const val APP_INSPECT_BINDINGCARD = "/inspect/BindingCardActivity"  // 快速记录的切换物业/公司的NFC绑定的页面

/**
 * APP_REPAIR_INFO is opened from notifications with an integer "id" extra.
 */
const val APP_REPAIR_MAIN = "/repair/main"                          // 报修信息 主页
const val APP_REPAIR_SCHEDULE = "/repair/schedule"                  // 报修信息 派单
const val APP_REPAIR_TRANSFER = "/repair/transfer"                  // 报修信息 转单
const val APP_REPAIR_CONTACTS = "/repair/contacts"                  // 业主 联系业主
const val APP_REPAIR_INFO = "/repair/info"                          // 报修信息 详情展示
const val APP_REPAIR_COMPLETE = "/repair/complete"                  // 报修信息 完成

const val APP_USER_CHANGE_PASSWORD = "/user/change/password"        // APP 修改登录密码
const val APP_USER_MESSAGE = "/user/message"                        // APP 消息中心
const val APP_USER_FEEDBACK = "/user/feedback"                      // APP 意见反馈
const val APP_USER_WEBVIEW = "/user/webview"                        // APP 关于我们
