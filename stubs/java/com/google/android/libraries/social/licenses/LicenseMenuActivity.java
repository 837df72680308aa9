// Stand-in for the internal licences library's screen (not served by any registry): lists the
// third-party licences that ship with the app and shows the text of the one tapped. The app's raw
// resources hold them: third_party_license_metadata has a line "offset:length name" per library,
// pointing into the text of third_party_licenses.
package com.google.android.libraries.social.licenses;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class LicenseMenuActivity extends Activity {
  private final List<String> names = new ArrayList<>();
  private final List<String> texts = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    byte[] licenses = readRaw("third_party_licenses");
    String metadata = new String(readRaw("third_party_license_metadata"), StandardCharsets.UTF_8);
    for (String line : metadata.split("\n")) {
      int colon = line.indexOf(':');
      int space = line.indexOf(' ');
      if (colon < 0 || space < colon) {
        continue;
      }
      int offset = Integer.parseInt(line.substring(0, colon));
      int length = Integer.parseInt(line.substring(colon + 1, space));
      names.add(line.substring(space + 1).trim());
      texts.add(new String(licenses, offset, length, StandardCharsets.UTF_8));
    }

    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    list.setOnItemClickListener(
        (parent, view, position, id) ->
            new AlertDialog.Builder(this)
                .setTitle(names.get(position))
                .setMessage(texts.get(position))
                .setPositiveButton(android.R.string.ok, null)
                .show());
    setContentView(list);
  }

  private byte[] readRaw(String name) {
    int id = getResources().getIdentifier(name, "raw", getPackageName());
    try (InputStream in = getResources().openRawResource(id)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int read; (read = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, read);
      }
      return out.toByteArray();
    } catch (IOException e) {
      throw new IllegalStateException("Can't read the licences", e);
    }
  }
}
