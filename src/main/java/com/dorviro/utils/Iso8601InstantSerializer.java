/*
 * Jackson serializer that writes an Instant as a JSON string through
 * DateTimeFormatter.ISO_INSTANT.
 */
package com.dorviro.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.time.Instant;
import java.time.format.DateTimeFormatter;

/**
 * Writes an {@link Instant} as ISO-8601 UTC text, e.g. "2024-01-01T00:00:00Z".
 */
public class Iso8601InstantSerializer extends StdSerializer<Instant> {

    public Iso8601InstantSerializer() {
        super(Instant.class);
    }

    @Override
    public void serialize(Instant value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // ISO_INSTANT always formats in UTC with a trailing Z and prints fractional seconds only
        // when they are nonzero.
        gen.writeString(DateTimeFormatter.ISO_INSTANT.format(value));
    }
}
