// Stand-in for Iris's config: the pack name and enabled flag, taken on save.
package net.irisshaders.iris.config;

public class IrisConfig {
    private String shaderPackName;
    private boolean shadersEnabled;
    private String savedPackName;
    private boolean savedEnabled;

    public void setShaderPackName(String name) {
        shaderPackName = name;
    }

    public void setShadersEnabled(boolean enabled) {
        shadersEnabled = enabled;
    }

    /**
     * Save only copies the values in memory; Iris writes its properties file.
     */
    public void save() {
        savedPackName = shaderPackName;
        savedEnabled = shadersEnabled;
    }

    public String savedPackName() {
        return savedPackName;
    }

    public boolean savedEnabled() {
        return savedEnabled;
    }
}
