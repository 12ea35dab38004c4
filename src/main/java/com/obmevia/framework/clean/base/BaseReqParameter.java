package com.obmevia.framework.clean.base;

/**
 * Base of every use-case parameter (request bodies and events). Holds no fields, so Gson sends
 * only the subclass's own fields.
 */
public class BaseReqParameter {
}
