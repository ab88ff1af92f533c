/*
 * Declares an entity type with no fields, methods or annotations.
 */
package com.zenretro.fuqi.core.http.entity;

public class RecordBentity {
}
