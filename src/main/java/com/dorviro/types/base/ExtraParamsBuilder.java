package com.dorviro.types.base;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra parameters builder support
 * 
 * <p>Provides a fluent API for adding extra parameters during
 * object construction with Builder pattern.
 *
 * @param <B> the builder type (self-type for fluent API)
 */
public abstract class ExtraParamsBuilder<B extends ExtraParamsBuilder<B>> {
    
    protected Map<String, Object> extraParams;

    /**
     * Set extra parameters map
     * 
     * @param extraParams the extra parameters map
     * @return the builder instance for method chaining
     */
    @SuppressWarnings("unchecked")
    public B extraParams(Map<String, Object> extraParams) {
        // Keeps the caller's map itself, not a copy. Later extraParam calls write into it, so it
        // must be mutable.
        this.extraParams = extraParams;
        return (B) this;
    }

    /**
     * Add a single extra parameter
     * 
     * @param key the parameter key
     * @param value the parameter value
     * @return the builder instance for method chaining
     */
    @SuppressWarnings("unchecked")
    public B extraParam(String key, Object value) {
        if (extraParams == null) {
            // Created on first use; insertion order is kept.
            extraParams = new LinkedHashMap<>();
        }
        extraParams.put(key, value);
        return (B) this;
    }

    /**
     * Get the current extra parameters
     * 
     * @return the extra parameters map
     */
    public Map<String, Object> getExtraParams() {
        // Returns the live map, or null if nothing was set.
        return extraParams;
    }
}
