/*
 * Holds two integer image references for one carousel item, with no behaviour.
 */
package com.pelrotix.nursegrid.android.web.data.model

class CarouselItem (var titleImageId: Int, var screenImg: Int) {
}
