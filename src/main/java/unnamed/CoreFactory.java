package unnamed;

final public class CoreFactory implements ViewModelFactory {
    @Override
    public final BaseViewModel create(ModelClass viewModelClass, CreationParams extras) {
        return new CoreViewModel();
    }
}
