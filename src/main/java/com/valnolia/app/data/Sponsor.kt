package com.valnolia.app.data

import com.google.firebase.Timestamp

/** A sponsor ad: brand, text, link, logo and an optional end time. */
data class Sponsor(val id: String, val brandName: String, val text: String,
                   val link: String, val logoUrl: String, val endsAt: Timestamp?)
