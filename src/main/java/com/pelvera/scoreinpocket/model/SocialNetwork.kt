/*
 * Pairs a social network type key with a link and maps type keys to drawable icons for display.
 * Keys are the lowercase strings in SocialNetworkType, and any other value shows a generic user
 * image.
 */
package com.pelvera.scoreinpocket.model

import com.pelvera.scoreinpocket.R

class SocialNetwork(var type: String, var link: String) {
    companion object {
        /**
         * Matching is exact and case-sensitive, so "Facebook" or a null id falls through to
         * image_user_empty.
         */
        fun getSocialNetworksResourceId(id: String?): Int {
            return when (id) {
                SocialNetworkType.FACEBOOK -> R.drawable.ic_facebook
                SocialNetworkType.VK -> R.drawable.ic_vk
                SocialNetworkType.INSTAGRAM -> R.drawable.ic_instagram
                SocialNetworkType.TWITTER -> R.drawable.ic_twitter
                SocialNetworkType.PERISCOPE -> R.drawable.ic_periscope
                SocialNetworkType.LINKEDIN -> R.drawable.ic_linkedin
                SocialNetworkType.SKYPE -> R.drawable.ic_skype
                SocialNetworkType.ASK -> R.drawable.ic_askfm
                SocialNetworkType.WHATSAPP -> R.drawable.ic_whatsapp
                SocialNetworkType.VIBER -> R.drawable.ic_viber
                SocialNetworkType.VIMEO -> R.drawable.ic_vimeo
                SocialNetworkType.GITHUB -> R.drawable.ic_github
                else -> R.drawable.image_user_empty
            }
        }
    }
    /**
     * These strings are the only values getSocialNetworksResourceId recognises; adding a network
     * needs both a constant here and a branch above.
     */
    interface SocialNetworkType {

        companion object {
            const val FACEBOOK = "facebook"
            const val VK = "vk"
            const val INSTAGRAM = "instagram"
            const val TWITTER = "twitter"
            const val PERISCOPE = "periscope"
            const val LINKEDIN = "linkedin"
            const val SKYPE = "skype"
            const val ASK = "ask"
            const val WHATSAPP = "whatsapp"
            const val VIBER = "viber"
            const val VIMEO = "vimeo"
            const val GITHUB = "github"
        }
    }
}
