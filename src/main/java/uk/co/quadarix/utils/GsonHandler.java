package uk.co.quadarix.utils;

/**
 * Declares no fields or methods.
 */
public class GsonHandler {
}
