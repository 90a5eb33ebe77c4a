/*
 * Keeps one process-wide set of global parameters in the ConfigManager cache under a fixed key,
 * with a read accessor for each field. setGlobalConfig must run before any getter, because every
 * getter goes through globalConfigOf, which throws when nothing is stored. Only the tenant can
 * come from elsewhere: a non-null tenant held by TenantOwner takes precedence over the configured
 * one.
 */
package com.welmenia.media.global

import com.welmenia.media.extensions.base64Decode
import com.welmenia.media.utils.TenantOwner
import com.welmenia.media.utils.cache.ConfigManager
import okhttp3.Interceptor

class GlobalConfig private constructor() {

    /**
     * Writes the same key each time, so a second call replaces the earlier parameters for all
     * later getter calls.
     */
    fun setGlobalConfig(params: GlobalConfigParams) {
        ConfigManager.getInstance()
            .saveCacheComponent("global_config_unique", params)
    }

    fun globalConfigOf(): GlobalConfigParams {
        // error throws IllegalStateException when unset; the cast throws ClassCastException if
        // another type was stored under this key.
        return (ConfigManager.getInstance().obtainCacheResult("global_config_unique")
            ?: error("请配置全局参数")) as GlobalConfigParams
    }

    fun getBaseUrl(): String = globalConfigOf().baseUrl
    fun getBaseStaticUrl(): String = globalConfigOf().baseStaticUrl
    fun getBaseWsUrl(): String = globalConfigOf().baseWsUrl
    fun getBasePrivacyUrl(): String = globalConfigOf().basePrivacyUrl
    fun getTenant(): String = TenantOwner.getInstance().tenant ?: globalConfigOf().tenant
    /**
     * Decodes whichever tenant getTenant picked, including a TenantOwner override.
     */
    fun getTenantDecode(): String = getTenant().base64Decode()
    fun getAuthorization(): String = globalConfigOf().authorization

    fun isAuthWeibo(): Boolean = globalConfigOf().isAuthWeibo
    fun isShowIntegral(): Boolean = globalConfigOf().isShowIntegral
    fun isMianYang(): Boolean = globalConfigOf().isMianYang
    fun isYouXian(): Boolean = globalConfigOf().isYouXian
    fun isShowAttrLogo(): Boolean = globalConfigOf().isShowAttrLogo
    fun isShowPolitically(): Boolean = globalConfigOf().isShowPolitically
    fun isAuthQQ(): Boolean = globalConfigOf().isAuthQQ
    fun useOneKeyLogin(): Boolean = globalConfigOf().useOneKeyLogin

    fun isSobeyTrackEnable(): Boolean = globalConfigOf().sobeyTrackEnable
    fun isOldTrackEnable(): Boolean = globalConfigOf().oldTrackEnable
    fun isV3TrackEnable(): Boolean = globalConfigOf().v3TrackEnable
    fun isListenNewsEnable(): Boolean = globalConfigOf().isListenNewsEnable

    fun getCopyright(): String = globalConfigOf().copyright
    fun getReportTxt(): String = globalConfigOf().reportTxt
    fun isUseSampleDate(): Boolean = globalConfigOf().isUseSampleDate
    fun licenseNumber(): String = globalConfigOf().licenseNumber
    fun programLicenseNumber(): String = globalConfigOf().programLicenseNumber

    fun getInterceptors(): List<Interceptor> = globalConfigOf().interceptors

    companion object {
        @Volatile
        private var instance: GlobalConfig? = null
        @JvmStatic
        fun getInstance(): GlobalConfig = instance ?: synchronized(this) {
            instance ?: GlobalConfig().also { instance = it }
        }
    }
}
