/*
 * Two enum constants, FILE_1 and FILE_2, naming the photo file slots.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios

enum class PortfolioPhotoPositions {
    FILE_1, FILE_2
}
