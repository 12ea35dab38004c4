/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.milaria.smartlogistics.data.model;

public class DownloadInfo_$$ExternalSynthetic0 {
}
