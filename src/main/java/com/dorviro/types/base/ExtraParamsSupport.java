package com.dorviro.types.base;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extra parameters support
 * 
 * Enables API extensibility:
 * 1. Unknown JSON fields are stored and can later be accessed by programmers
 * 2. Stored extra parameters are written back during JSON serialization
 * 3. Debug reminder: if a field read through getExtraParam has its own getter, a warning suggests using it
 */
public abstract class ExtraParamsSupport {

    private static final Logger log = LoggerFactory.getLogger(ExtraParamsSupport.class);

    /**
     * Extra parameters storage
     */
    private Map<String, Object> extraParams;

    /**
     * Get extra parameters
     */
    @JsonAnyGetter
    public Map<String, Object> getExtraParams() {
        // Jackson writes each entry as a top-level JSON property next to the declared fields. The
        // map is null until a parameter is set.
        return extraParams;
    }

    /**
     * Set extra parameters
     */
    public void setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * Set single extra parameter
     */
    @JsonAnySetter
    public void setExtraParam(String key, Object value) {
        // Jackson calls this once per unknown JSON property. The map is created lazily and keeps
        // arrival order.
        if (extraParams == null) {
            extraParams = new LinkedHashMap<>();
        }
        extraParams.put(key, value);
    }

    /**
     * Get extra parameter value (from extraParams first, then from defined fields)
     * 
     * @param key parameter key
     * @return parameter value, or null if not found
     */
    public Object getExtraParam(String key) {
        // 1. First check extraParams (for fields not defined in SDK)
        if (extraParams != null && extraParams.containsKey(key)) {
            // A key stored with a null value returns null here, without falling back to a getter.
            return extraParams.get(key);
        }
        
        // 2. Try to get from defined fields (for officially supported fields)
        return getFieldValueByReflection(key);
    }
    
    /**
     * Get extra parameter value with type
     * 
     * @param key  parameter key
     * @param type target type
     * @param <T>  type parameter
     * @return parameter value
     */
    @SuppressWarnings("unchecked")
    public <T> T getExtraParam(String key, Class<T> type) {
        Object value = getExtraParam(key);
        if (value == null) {
            return null;
        }
        if (type.isInstance(value)) {
            return (T) value;
        }
        // No conversion is done: a JSON integer read back as Integer and asked for as Long throws.
        throw new ClassCastException("Cannot cast " + value.getClass().getName() + " to " + type.getName());
    }

    /**
     * Check if contains specified extra parameter
     * 
     * @param key parameter key
     * @return true if contains
     */
    public boolean hasExtraParam(String key) {
        // Looks only at extraParams, so a declared field readable through getExtraParam still
        // reports false.
        return extraParams != null && extraParams.containsKey(key);
    }
    
    /**
     * Try to get field value via its public getter (get- or is-prefixed, key used as-is).
     * Logs a warning when a defined field is read through getExtraParam.
     */
    private Object getFieldValueByReflection(String fieldName) {
        try {
            // The first letter is capitalized and the rest kept, so "orderId" becomes
            // "getOrderId". An empty key throws in charAt and ends as null via the outer catch.
            String getterName = "get" + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
            
            // getMethod also sees inherited public methods, so the key "class" resolves to
            // getClass().
            Method getter = getClass().getMethod(getterName);
            Object value = getter.invoke(this);
            
            if (value != null) {
                // Logged on every call that finds a non-null value; null values return without a
                // warning.
                log.warn("Field '{}' is now officially supported in SDK. Please use {}() instead of getExtraParam(\"{}\") for better performance.", 
                    fieldName, getterName, fieldName);
            }
            
            return value;
        } catch (NoSuchMethodException e) {
            // Try is-getter for boolean fields
            try {
                // Reached only when there is no get-getter. Any failure here, a missing is-getter
                // included, yields null.
                String getterName = "is" + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
                
                Method getter = getClass().getMethod(getterName);
                Object value = getter.invoke(this);
                
                if (value != null) {
                    log.warn("Field '{}' is now officially supported in SDK. Please use {}() instead of getExtraParam(\"{}\") for better performance.", 
                        fieldName, getterName, fieldName);
                }
                
                return value;
            } catch (Exception ex) {
                // Field not found in defined fields
                return null;
            }
        } catch (Exception e) {
            // Reflection error, return null
            return null;
        }
    }
}
