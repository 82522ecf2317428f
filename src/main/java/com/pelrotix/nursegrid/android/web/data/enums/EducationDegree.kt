/*
 * Lists education degree kinds; every value string repeats its constant's name exactly, so name
 * and value always match.
 */
package com.pelrotix.nursegrid.android.web.data.enums

enum class EducationDegree(val value: String) {
     highSchool ("highSchool"),
     diploma ("diploma"),
     associate ("associate"),
     bachelors ("bachelors"),
     masters ("masters"),
     doctorate ("doctorate"),
     phd ("phd"),
     md ("md"),
     certificate ("certificate"),
     noDegreeAwarded ("noDegreeAwarded")
}
