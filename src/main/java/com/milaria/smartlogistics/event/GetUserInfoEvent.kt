/*
 * Event class with no payload; receiving it is the whole message.
 */
package com.milaria.smartlogistics.event

class GetUserInfoEvent
