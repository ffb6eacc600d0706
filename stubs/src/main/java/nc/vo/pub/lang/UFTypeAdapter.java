// Stand-in for the host platform: reads and writes the UF value types as JSON strings.
package nc.vo.pub.lang;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class UFTypeAdapter implements TypeAdapterFactory {
	@Override
	@SuppressWarnings("unchecked")
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		final Class<? super T> raw = type.getRawType();
		return (TypeAdapter<T>) new TypeAdapter<Object>() {
			@Override
			public void write(JsonWriter out, Object value) throws IOException {
				if (value == null) {
					out.nullValue();
				} else {
					out.value(value.toString());
				}
			}

			@Override
			public Object read(JsonReader in) throws IOException {
				if (in.peek() == JsonToken.NULL) {
					in.nextNull();
					return null;
				}
				String s = in.nextString();
				if (s.isEmpty()) {
					return null;
				}
				return parse(raw, s);
			}
		};
	}

	public static Object parse(Class<?> raw, String s) {
		if (raw == UFDate.class) {
			return new UFDate(s);
		}
		if (raw == UFDouble.class) {
			return new UFDouble(s);
		}
		return UFBoolean.valueOf(s);
	}
}
